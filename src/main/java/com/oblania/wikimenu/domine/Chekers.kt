package com.oblania.wikimenu.domine

fun checkUid(uid: Long, message: String): Long = if (uid == 0L) throw IllegalArgumentException(message) else uid

fun checkEmpty(id: String?, message: String = "The parameter can not be NullOrEmpty: $id"): String =
    if (id.isNullOrEmpty()) throw IllegalArgumentException(message) else id

fun <T : Any> checkNull(value: T?, message: String): T {
    if(value == null) throw IllegalArgumentException(message)
    return value
}

fun checkEmptyAndSize(text: String?, max: Int?): Boolean{
    if(text.isNullOrEmpty()) return false
    if (max != null) return text.length <= max
    return true
}

fun checkMaxSize(text: String?, max: Int?): Boolean{
    val thisText = text ?: ""
    if (max != null && thisText.length > max) return false
    return true
}

fun checkId(id: String?): String{

    if(id.isNullOrEmpty()) throw IllegalArgumentException("The parameter can not be NullOrEmpty")

    for(index in id.indices) if(!id[index].isDigit()) throw IllegalArgumentException("The parameter must be number, currently is: $id")

    return id
}

@JvmName("checkEmptyOf")
fun String?.checkEmpty(message: String = "The parameter can not be NullOrEmpty: $this"): String = checkEmpty(this, message)
