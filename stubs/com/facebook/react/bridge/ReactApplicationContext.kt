// Stand-in for React Native's application context: a ContextWrapper.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

/**
 * Only a ContextWrapper over base here, unlike React Native, where it extends ReactContext.
 */
class ReactApplicationContext(base: Context) : ContextWrapper(base)
