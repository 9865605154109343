/*
 * Bridges Kotlin reflection types and Java Type objects, building TypeInfo from a reified type or
 * explicit parts.
 */
package app.reflect

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
fun KType.toJavaType(): Type = javaType

infix fun Any.isInstanceOf(type: KClass<*>): Boolean =
  type.java.isInstance(this)

/**
 * Leaves kotlinType null, keeping only the Java type and class of T.
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> createObjectTypeInfo(): TypeInfo =
  createTypeInfo(typeOf<T>().javaType, T::class, null)

fun createTypeInfo(reifiedType: Type, kClass: KClass<*>, kType: KType?): TypeInfo =
  TypeInfo(kClass, reifiedType, kType)
