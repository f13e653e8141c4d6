/*
 * Data for one onboarding page: a title, a description and the Int handed to setAnimation.
 */
package unnamed

data class PageItem(
    val title: String,
    val description: String,
    val animationFile: Int
)
