/*
 * Sorts files into five category maps, each mapping a string key to a list of files.
 */
package com.dranevia.duplicateremover.data.models

import java.io.File
import java.util.HashMap

/**
 * Every default creates a new empty map for each instance.
 */
data class Duplicates(
    var documents: HashMap<String, List<File>> = HashMap(),
    var images: HashMap<String, List<File>> = HashMap(),
    var videos: HashMap<String, List<File>> = HashMap(),
    var audios: HashMap<String, List<File>> = HashMap(),
    var others: HashMap<String, List<File>> = HashMap()
)
