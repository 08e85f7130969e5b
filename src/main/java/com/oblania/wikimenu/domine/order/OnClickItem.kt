package com.oblania.wikimenu.domine.order

/**
 * EventAction subclass with no body, told apart only by its type.
 */
class OnClickItem() : EventAction()
