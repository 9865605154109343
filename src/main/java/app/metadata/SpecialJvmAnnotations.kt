/*
 * Holds a fixed set of annotation class IDs built from JvmAnnotationNames and checks whether a
 * class carries one particular annotation. The check hands a visitor to klass.l. The visitor sets
 * a shared BooleanRef when it sees a matching class ID, and the flag is read after that call
 * returns.
 */
package app.metadata

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.t0_2
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.java.s_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.q_2
import kotlin.reflect.jvm.internal.impl.name.ClassId

object SpecialJvmAnnotations {
  /**
   * LinkedHashSet keeps the listed order and drops duplicates; each name is wrapped as a top-level
   * ClassId.
   */
  val specialAnnotations: Set<ClassId> =
      listOf(
          JvmAnnotationNames.a,
          JvmAnnotationNames.l,
          JvmAnnotationNames.m,
          JvmAnnotationNames.d,
          JvmAnnotationNames.f,
          JvmAnnotationNames.i,
      ).mapTo(LinkedHashSet(), ClassId::topLevel)

  val repeatableAnnotation: ClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)

  fun hasRepeatableAnnotation(klass: q_2): Boolean {
    val hasAnnotation = Ref.BooleanRef()
    klass.l(JvmAnnotationVisitor(hasAnnotation), null)
    return hasAnnotation.x
  }

  private class JvmAnnotationVisitor(
      private val hasAnnotation: Ref.BooleanRef,
  ) : q_2.c_2 {
    override fun a() {}

    override fun c(
        classId: ClassId,
        source: t0_2,
    ): q_2.a_2? {
      // The flag is only ever set, never reset, so one match leaves it true; null is returned in
      // every case.
      if (classId == s_2.e) {
        hasAnnotation.x = true
      }
      return null
    }
  }
}
