/*
 * Runtime class annotation giving a script template's default arguments and the ScriptArguments
 * class that provides them.
 */
package scripting

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ScriptTemplate(
    val arguments: Array<String> = [],
    val provider: KClass<out ScriptArguments> = ScriptArguments::class
)
