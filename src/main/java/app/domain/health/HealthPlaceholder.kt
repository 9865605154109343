/*
 * Declares an empty class with no members or behavior.
 */
package app.domain.health

class HealthPlaceholder
