package com.oblania.wikimenu.ui.custom

/**
 * Actions a SectionTitleView can show in its toolbar; SectionTitleViewKt maps each to its menu id.
 */
sealed class IconAction

/**
 * These classes carry no data; each instance stands only for its action.
 */
class IconAdd : IconAction()

class IconEdit : IconAction()

class IconInfo : IconAction()

class IconShowMore : IconAction()

class IconShowLess : IconAction()
