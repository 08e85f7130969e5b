/*
 * Declares an empty class with no fields, members or behaviour.
 */
package com.oblania.wikimenu.data.remote.model

class ProviderMetadata
