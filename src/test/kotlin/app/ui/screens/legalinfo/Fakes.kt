package app.ui.screens.legalinfo

import java.lang.reflect.Proxy

/**
 * An interface instance whose methods answer from [answers] (by method name, given the call's
 * arguments) and otherwise return null; Kotlin property getters are named getX.
 */
inline fun <reified T> fake(answers: Map<String, (Array<out Any?>) -> Any?> = emptyMap()): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answers[method.name]?.invoke(args ?: emptyArray())
    } as T
