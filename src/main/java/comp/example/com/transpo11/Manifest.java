package comp.example.com.transpo11;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * The permission string is the app package followed by ".permission.C2D_MESSAGE".
   */
  public static final class permission {
    /**
     * Permission to receive remote notifications from Google Play Services
     */
    public static final String C2D_MESSAGE = "comp.example.com.transpo11.permission.C2D_MESSAGE";
  }
}
