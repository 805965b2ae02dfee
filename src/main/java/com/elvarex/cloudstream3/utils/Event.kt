/*
 * A tiny observable event: observers are added with += and removed with -=, and invoke(value)
 * calls every observer with the value.
 */
package com.elvarex.cloudstream3.utils

class Event<T> {
    private val observers = java.util.concurrent.CopyOnWriteArrayList<(T) -> Unit>()

    operator fun plusAssign(observer: (T) -> Unit) {
        observers += observer
    }

    operator fun minusAssign(observer: (T) -> Unit) {
        observers -= observer
    }

    operator fun invoke(value: T) {
        observers.forEach { it(value) }
    }
}
