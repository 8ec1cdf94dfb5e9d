package app.model2;

import androidx.annotation.RestrictTo;

/** Represents states that {@link Resource} can take on. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public enum ResourceStatus {
  /**
   * Per Resource's factories, SUCCESS carries data, FAILURE an exception, and LOADING neither.
   */
  SUCCESS,
  FAILURE,
  LOADING,
}
