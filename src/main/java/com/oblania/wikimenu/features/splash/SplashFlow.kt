/*
 * Lists the screens or actions a launch can be routed to, from sign-in and home views to team,
 * kitchen, courier and sharing.
 */
package com.oblania.wikimenu.features.splash

/**
 * The trailing numbers match each constant's ordinal, so inserting or reordering entries shifts
 * every value after it.
 */
enum class SplashFlow {
    LAUNCH_SIGN_IN, //0
    LAUNCH_HOME_LOCATIONS, //1
    LAUNCH_WELCOME, //2
    LAUNCH_HOME_CONTENTS, //3
    LAUNCH_HOME_BUILD, //4
    LAUNCH_SIGN_IN_GOOGLE, //5
    LAUNCH_SIGN_IN_LOCAL, //6
    LAUNCH_SETTINGS_STORE, //7
    LAUNCH_EDIT_MENU, //8
    LAUNCH_DETAILS_ORDER, //9
    LAUNCH_COURIER, //10
    LAUNCH_KITCHEN, //11
    ADMIN_KANBAN, //12
    LAUNCH_INVITATION_MEMBER, //13
    LAUNCH_MANAGER, //14
    LAUNCH_POS, //15
    INVITE_WHATSAPP, //16
    WALL_SUBSCRIPTIONS, //17
    TEAM_MEMBERS //18
}
