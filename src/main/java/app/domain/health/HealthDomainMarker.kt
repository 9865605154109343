/*
 * Declares an empty class with no members or state.
 */
package app.domain.health

class HealthDomainMarker
