/*
 * Launches suspend work on a new scope tied to the main or IO dispatcher; no scope is kept, so the
 * returned Job is the only way to cancel it.
 */
package com.melriren.common.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun mainCoroutine(work: suspend () -> Unit) : Job {
    return CoroutineScope(Dispatchers.Main).launch {
        work()
    }
}

fun ioCoroutine(work: suspend () -> Unit) : Job {
    return CoroutineScope(Dispatchers.IO).launch {
        work()
    }
}
