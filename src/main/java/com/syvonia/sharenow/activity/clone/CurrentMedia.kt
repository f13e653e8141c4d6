/*
 * Enumerates six media categories, from music through contacts.
 */
package com.syvonia.sharenow.activity.clone

enum class CurrentMedia {
    MUSIC,
    IMAGES,
    VIDEOS,
    FILES,
    APPS,
    CONTACTS
}
