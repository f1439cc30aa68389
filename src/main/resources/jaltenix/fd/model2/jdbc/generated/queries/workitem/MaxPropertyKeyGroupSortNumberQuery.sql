-- Highest sort number of the property key (field) groups (null when there are none)
SELECT max(G.SORT_NUMBER) AS SORT_NUMBER
FROM FD.PROPERTY_KEY_GROUP G
