package com.ixrito.app.util.ext

import app.util.ObservableText

/** The one-shot event LiveData, under the name this package's callers use. */
typealias SingleLiveData<T> = ObservableText<T>
