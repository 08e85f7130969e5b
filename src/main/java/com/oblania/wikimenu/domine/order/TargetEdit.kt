/*
 * Subclass of EventAction with no members of its own, told apart only by its type.
 */
package com.oblania.wikimenu.domine.order

class TargetEdit : EventAction()
