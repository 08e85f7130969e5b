/*
 * Builds a small HTML page that shows an error code and message centered on screen; code403
 * supplies a fixed message.
 */
package com.oblania.wikimenu.domine.error

object HtmlError {
    fun code403() = error(403, "You are not authorized for this operation")
    fun error(code: Int, message: String) = """<style>
.center {
  margin: 0;
  position: absolute;
  top: 50%;
  left: 50%;
}
</style>

<div class="container">
  <div class="center">
    <H1>$code</h1>
    <H3>${message}</H3>   </div>
</div>"""

}
