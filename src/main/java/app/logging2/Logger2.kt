/*
 * Logging interface that takes a tag and a message at four severity levels; implementations decide
 * where messages go.
 */
package app.logging2

interface Logger2 {

  fun info(
      tag: String,
      message: String,
  )

  fun debug(
      tag: String,
      message: String,
  )

  fun error(
      tag: String,
      message: String,
  )

  fun warn(
      tag: String,
      message: String,
  )
}
