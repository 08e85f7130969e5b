/*
 * Declares a class with no constructor parameters, members or behavior.
 */
package com.oblania.wikimenu.features.menu

class UserAssistant
