// Stand-in for React Native's Android runtime (see README): the mapping of merged native libraries
// that SoLoader.init is given.
package com.facebook.react.soloader

object OpenSourceMergedSoMapping
