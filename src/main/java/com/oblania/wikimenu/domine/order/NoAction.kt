package com.oblania.wikimenu.domine.order

/**
 * EventAction subclass that adds no state or behaviour of its own.
 */
class NoAction() : EventAction()
