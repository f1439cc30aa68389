-- Distinct objects of one object type that have object level permissions
SELECT DISTINCT P.OBJECT_ID AS OBJECT_ID
FROM FD.FD_PERMISSION P
WHERE P.OBJECT_TYPE = ?
AND P.OBJECT_ID IS NOT NULL
