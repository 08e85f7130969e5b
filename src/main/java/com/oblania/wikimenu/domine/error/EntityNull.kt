/*
 * Exception carrying ErrorData code ENTITY_NULL and a message naming the entity.
 */
package com.oblania.wikimenu.domine.error

class EntityNull(entity: String) : ErrorDataException(
    ErrorData(
        code = ErrorData.ENTITY_NULL,
        message = "The entity $entity can not recover form database"
    )
)
