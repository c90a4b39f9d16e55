// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (com.google.firebase:firebase-dynamic-links,
// which no registry here serves), under the name the app's code gives it: the data of a dynamic link
// that opened the app, holding the link's data with its deep link.
package dynamiclinks

/** The deep link of a dynamic link, as text (null when the link carried none). */
class LinkData(val deepLink: String?)

/** A pending dynamic link: its link data, or null when none was found. */
class PendingLinkData(val linkData: LinkData?)
