/*
 * Error with code 10501, raised when an entity cannot be recovered from the database.
 */
package com.oblania.wikimenu.domine

class EntityNull(entity: String): ErrorDataException(
    error = ErrorData(
        code = 10501,
        message = "The entity $entity can not recover form database"
    )
)
