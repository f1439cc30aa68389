-- Highest environment sort number (null when there are no environments)
SELECT max(E.SORT_NUMBER) AS SORT_NUMBER
FROM FD.ENVIRONMENT E
