/*
 * Runtime class annotation choosing a script's dependency resolver and the file pattern it applies
 * to, defaulting to .kts files.
 */
package scripting

import kotlin.reflect.KClass
import kotlin.script.dependencies.ScriptDependenciesResolver
import resolvers.ScriptResolvers

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ScriptDependencies(
    val resolver: KClass<out ScriptDependenciesResolver> = ScriptResolvers.DefaultResolver::class,
    val scriptFilePattern: String = ScriptFilePatterns.KTS_PATTERN
)
