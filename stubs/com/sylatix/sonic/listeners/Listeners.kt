// Stand-in for Mastercard's Sonic SDK listeners, which no registry here serves (see README).
package com.sylatix.sonic.listeners

interface OnPrepareListener {
    fun onPrepared(statusCode: Int)
}

interface OnCompleteListener {
    fun onComplete(statusCode: Int)
}
