/*
 * Two-valued enum naming a left or right side.
 */
package mpj.domain.msdk.common

enum class Side{
    LEFT, RIGHT;
}
