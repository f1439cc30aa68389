-- Number of active instances
SELECT CAST(count(*) AS integer) AS ACTIVE_INSTANCE_COUNT
FROM FD.INSTANCE I
WHERE I.IS_ACTIVE = 'Y'
