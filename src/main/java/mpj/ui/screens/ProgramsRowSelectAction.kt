/*
 * Binds one Program to a selection callback so that a no-argument invoke reports that Program.
 */
package mpj.ui.screens

import app.program.Program

internal class ProgramsRowSelectAction(
  private val onSelect: Function1<Program, Unit>,
  private val program: Program
) : Function0<Unit> {

  override fun invoke(): Unit {
    onSelect(program)
  }
}
