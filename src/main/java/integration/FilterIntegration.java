package integration;

import java.util.ArrayList;

/** What the contact list dialog hands its caller on Apply: the contacts and their short display text. */
public interface FilterIntegration {
    void onFilterApplied(ArrayList<String> items, String text);
}
