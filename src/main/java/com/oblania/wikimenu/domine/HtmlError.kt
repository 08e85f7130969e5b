/*
 * Builds small HTML error pages as strings that show a code and a message.
 */
package com.oblania.wikimenu.domine

object HtmlError {


    fun code403(): String {
        return error(403, "You are not authorized for this operation")

    }

    /**
     * .center sets top and left to 50%, putting the box's top-left corner, not its middle, at the
     * page centre.
     */
    fun error(code : Int, message: String): String {
        return "<style>\n" +
        ".center {\n" +
            "  margin: 0;\n" +
            "  position: absolute;\n" +
            "  top: 50%;\n" +
            "  left: 50%;\n" +
        "}\n" +
        "</style>\n" +
            "\n" +
            "<div class=\"container\">\n" +
            "  <div class=\"center\">\n" +
                "    <H1>${code}</h1>\n" +
                "    <H3>${message}</H3>" +
                "   </div>\n" +
            "</div>"
    }

}
