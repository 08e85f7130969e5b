/*
 * Sealed base for member-selection events, which FetchMembers and MemberAssigned extend.
 */
package com.oblania.wikimenu.features.assign

sealed class EventMembers {
}
