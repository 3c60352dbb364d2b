// Stand-in for AndroidX's people lists of a notification below API 28.
package notification;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class PeopleLists {
    public static List<String> fromPersons(List<NotificationPerson> persons) {
        List<String> names = new ArrayList<>();
        for (NotificationPerson person : persons) {
            // Always uses the name form, even where AndroidX would use the person's uri.
            names.add("name:" + person.name);
        }
        return names;
    }

    public static List<String> merge(List<String> first, List<String> second) {
        LinkedHashSet<String> merged = new LinkedHashSet<>(first);
        merged.addAll(second);
        return new ArrayList<>(merged);
    }
}
