/*
 * Builds a fixed two-level lookup of integer ids to display labels and stores it into a map the
 * caller supplies. Each outer key groups an ordered list of inner ids, each paired with a label
 * such as "Class XII" or "Part I". The same map object is filled in and handed back, so the
 * caller's map is changed in place.
 */
package letest.ncertbooks.utils;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class SolutionsListData {

    /**
     * Mutates and returns the caller's map instead of building a new one, so a null argument fails
     * with a NullPointerException at the first outer put. An outer key already in the map has its
     * inner map replaced, not merged. Each inner map is a LinkedHashMap, so iterating it gives
     * labels in the order they were put; for outer key 790 that runs from "Class XII" down to
     * "Class VI".
     */
    public static HashMap<Integer, LinkedHashMap<Integer, String>> getAllClassesData(HashMap<Integer, LinkedHashMap<Integer, String>> classDataMap) {
        HashMap<Integer, String> classData = new LinkedHashMap<>();

        // A single local variable is reused for every group, but a new LinkedHashMap is assigned
        // to it before each group. Without that reassignment the later puts would land in a map
        // already stored under an earlier outer key, and all the keys would end up sharing one
        // combined map.
        LinkedHashMap<Integer, String> data = new LinkedHashMap<>();
        data.put(792, "Class XII");
        data.put(795, "Class XI");
        data.put(796, "Class X");
        data.put(1306, "Class IX");
        data.put(1308, "Class VIII");
        data.put(1310, "Class VII");
        data.put(8132, "Class VI");
        classDataMap.put(790, data);


        data = new LinkedHashMap<>();
        data.put(804, "Part I");
        data.put(803, "Part II");
        classDataMap.put(802, data);


        data = new LinkedHashMap<>();
        data.put(8174, "Class XII");
        data.put(9066, "Class XI");
        data.put(1312, "Class X");
        data.put(1313, "Class IX");
        data.put(1314, "Class VIII");
        data.put(1315, "Class VII");
        data.put(1316, "Class VI");
        classDataMap.put(996, data);


        data = new LinkedHashMap<>();
        data.put(2662, "Class XII");
        data.put(2665, "Class XI");
        classDataMap.put(2661, data);


        data = new LinkedHashMap<>();
        data.put(5783, "Class XII");
        data.put(2671, "Class XI");
        classDataMap.put(2668, data);


        data = new LinkedHashMap<>();
        data.put(2674, "Class XI");
        classDataMap.put(2669, data);


        data = new LinkedHashMap<>();
        data.put(3812, "Class X");
        data.put(3813, "Class IX");
        data.put(5747, "Class VIII");
        data.put(5762, "Class VII");
        data.put(5774, "Class VI");
        classDataMap.put(3811, data);


        data = new LinkedHashMap<>();
        data.put(3828, "Class X");
        data.put(3829, "Class IX");
        classDataMap.put(3827, data);


        data = new LinkedHashMap<>();
        data.put(8198, "Class XII");
        data.put(8196, "Class XI");
        data.put(3823, "Class X");
        data.put(3824, "Class IX");
        data.put(5770, "Class VIII");
        data.put(5771, "Class VII");
        data.put(5772, "Class VI");
        classDataMap.put(3822, data);


        data = new LinkedHashMap<>();
        data.put(1007, "Class X");
        data.put(1341, "Class IX");
        data.put(8192, "Class VIII");
        classDataMap.put(998, data);


        data = new LinkedHashMap<>();
        data.put(8203, "Class X");
        data.put(8204, "Class IX");
        classDataMap.put(8202, data);


        data = new LinkedHashMap<>();
        data.put(8798, "Class XII");
        data.put(8210, "Class X");
        data.put(8244, "Class IX");
        data.put(8799, "Class VIII");
        data.put(8800, "Class VII");
        data.put(8801, "Class VI");

        // The blank line before this put changes nothing: the six entries above still belong to
        // outer key 8209.
        classDataMap.put(8209, data);


        data = new LinkedHashMap<>();
        data.put(8280, "Class XI");
        classDataMap.put(8279, data);


        data = new LinkedHashMap<>();
        data.put(8376, "Class X");
        data.put(8377, "Class IX");
        data.put(8378, "Class VIII");
        classDataMap.put(8375, data);


        data = new LinkedHashMap<>();
        // This group holds a single inner entry whose label names a range of classes rather than
        // one class.
        data.put(8433, "Class XI-XII");
        classDataMap.put(8432, data);


        data = new LinkedHashMap<>();
        data.put(8436, "Class X");
        data.put(8437, "Class IX");
        classDataMap.put(8435, data);



        data = new LinkedHashMap<>();
        data.put(11797, "Class VIII");
        data.put(11791, "Class VII");
        data.put(11789, "Class VI");
        classDataMap.put(11788, data);



        data = new LinkedHashMap<>();
        data.put(8147, "Class X");
        data.put(8149, "Class IX");
        data.put(8151, "Class VIII");
        data.put(8153, "Class VII");
        data.put(8155, "Class VI");
        classDataMap.put(8146, data);


        data = new LinkedHashMap<>();
        data.put(13215, "Class X");
        data.put(11786, "Class IX");
        data.put(8159, "Class VIII");
        data.put(8160, "Class VII");
        data.put(8161, "Class VI");
        classDataMap.put(8158, data);


        data = new LinkedHashMap<>();
        data.put(8166, "Class VIII");
        data.put(8167, "Class VII");
        data.put(8168, "Class VI");
        classDataMap.put(8165, data);

        // The returned reference is the same object that was passed in, now holding 19 outer keys
        // plus any entries the caller put there beforehand.
        return classDataMap;
    }

}
