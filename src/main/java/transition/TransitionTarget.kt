package transition

import target.Target

/** A [Target] that a [Transition2] is applied to. */
interface TransitionTarget : Target
