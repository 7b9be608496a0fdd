package app.menu

/**
 * The legal pages the side menu opens, under the codes (1 to 5) its links pass to
 * MenuViewModel.setOverlayAction.
 */
enum class OverlayAction(val code: Int) {
    ACCESSIBILITY(1),
    LEGAL(2),
    PRIVACY(3),
    PROTECTION(4),
    COOKIE(5);

    companion object {
        /** The name of the page with this code, or null for any other code. */
        @JvmStatic
        fun nameOf(code: Int): String? = values().firstOrNull { it.code == code }?.name
    }
}
