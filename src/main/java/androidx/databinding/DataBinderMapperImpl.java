package androidx.databinding;

/**
 * The data binding runtime looks this class up by name: it merges the app's mapper (and, through its
 * dependencies, the libraries' mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixrito.app.DataBinderMapperImpl());
  }
}
