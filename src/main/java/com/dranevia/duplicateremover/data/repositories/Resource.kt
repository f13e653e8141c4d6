/*
 * Tags a result as success with data, error with only an integer code, or loading with optional
 * data.
 */
package com.dranevia.duplicateremover.data.repositories

sealed class Resource<T>(val data: T?, private val errorCode: Int?) {

    class Success<T>(data: T) : Resource<T>(data, null)

    class DataError<T>(errorCode: Int) : Resource<T>(null, errorCode)

    class Loading<T>(data: T? = null) : Resource<T>(data, null)

    override fun toString(): String {
        /**
         * Exhaustive over the three sealed subclasses, so no else branch is needed.
         */
        return when (this) {
            is Success<T> -> "Success[data=${this.data}]"
            is DataError<T> -> "Error[exception=${this.errorCode}]"
            is Loading<T> -> "Loading"
        }
    }
}
