package app.model2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * A facility for signaling status when dealing with asynchronous data. Includes the concept of
 * Failure.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Resource<T> {
  public final ResourceStatus status;
  public final T data;
  public final Exception exception;

  /**
   * Set by getData and getException, never by getStatus, and never reset. It is left out of equals
   * and hashCode, so reading a resource does not change its equality.
   */
  public boolean consumed;

  public Resource(ResourceStatus status, T data, Exception exception) {
    this.status = status;
    this.data = data;
    this.exception = exception;
  }

  /** Creates a Loading Resource. */
  @NonNull
  public static <T> Resource<T> loading() {
    return new Resource<>(ResourceStatus.LOADING, null, null);
  }

  /** Creates a Success Resource. */
  @NonNull
  public static <T> Resource<T> success(@NonNull T value) {
    return new Resource<>(ResourceStatus.SUCCESS, value, null);
  }

  /** Creates a Failure Resource. */
  @NonNull
  public static <T> Resource<T> failure(@NonNull Exception e) {
    return new Resource<>(ResourceStatus.FAILURE, null, e);
  }

  /** The status of the Resource. */
  @NonNull
  public ResourceStatus getStatus() {
    return status;
  }

  /** The data associated with the Resource. Marks the Resource as consumed. */
  @Nullable
  public T getData() {
    consumed = true;
    return data;
  }

  /** The exception associated with the Resource. Marks the Resource as consumed. */
  @Nullable
  public final Exception getException() {
    consumed = true;
    return exception;
  }

  /** True if the data or the exception has been read at least once. */
  public boolean isConsumed() {
    return consumed;
  }

  @Override
  public String toString() {
    return "Resource{"
        + "mState="
        + status
        + ", mValue="
        + data
        + ", mException="
        + exception
        + '}';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact class. The type argument is erased at runtime, so a Resource<String> and
    // a Resource<Integer> holding equal values compare equal.
    if (o == null || Resource.class != o.getClass()) {
      return false;
    }

    Resource<?> resource = (Resource<?>) o;

    if (status != resource.status) {
      return false;
    }
    if (data == null ? resource.data != null : !data.equals(resource.data)) {
      return false;
    }
    return exception == null
        ? resource.exception == null
        : exception.equals(resource.exception);
  }

  @Override
  public int hashCode() {
    // Requires a non-null status, which the factory methods always supply. Otherwise this throws
    // NullPointerException.
    int result = status.hashCode();
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (exception != null ? exception.hashCode() : 0);
    return result;
  }
}
