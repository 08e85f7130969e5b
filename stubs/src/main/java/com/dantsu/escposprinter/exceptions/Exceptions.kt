// Part of the ESC/POS printer library replacement (see ../EscPosPrinter.kt): the errors it raises.
package com.dantsu.escposprinter.exceptions

class EscPosConnectionException(message: String?) : Exception(message)
class EscPosParserException(message: String?) : Exception(message)
class EscPosEncodingException(message: String?) : Exception(message)
class EscPosBarcodeException(message: String?) : Exception(message)
