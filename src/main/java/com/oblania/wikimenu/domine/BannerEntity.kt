/*
 * Describes a banner with optional texts, an image and styling strings, and maps its stored align
 * and color strings to Align and Color values.
 */
package com.oblania.wikimenu.domine

data class BannerEntity (
    override val uid: Long = 0,
    val title: String? = null,
    val subtitle: String? = null,
    override val image: String? = null,
    val type: String? = null,
    val textAlign: String? = null,
    val textColor: String? = null
): Local, ContainerContent, WithImage{

    /**
     * Compares every field except uid; throws ClassCastException if data is not a BannerEntity.
     */
    override fun isEqual(data: ContainerContent)= copy(uid = 0) == (data as BannerEntity).copy(uid = 0)

    /**
     * A null or unrecognised textAlign falls back to TOP_END.
     */
    fun getTextAlign()=when(textAlign){
            Align.CENTER.value -> Align.CENTER
            Align.TOP_START.value -> Align.TOP_START
            Align.TOP_END.value -> Align.TOP_END
            Align.BOTTOM_START.value -> Align.BOTTOM_START
            Align.BOTTOM_END.value -> Align.BOTTOM_END
            else -> Align.TOP_END
            }

    /**
     * A null or unrecognised textColor yields LIGHT.
     */
    fun getTextColor()=when(textColor){
        Color.DARK.value -> Color.DARK
        Color.LIGHT.value -> Color.LIGHT
        else -> Color.LIGHT
    }

}
