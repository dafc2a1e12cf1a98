/*
 * Returns the given object unchanged; no map is built or copied.
 */
package comp.example.com.transpo11;

class DummyData {

    public static Object getDummyDataAsHashMap(Object listdata) {
        return listdata;
    }

}
