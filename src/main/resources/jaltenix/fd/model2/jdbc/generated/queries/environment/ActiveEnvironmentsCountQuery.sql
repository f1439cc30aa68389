-- Number of active environments
SELECT CAST(count(*) AS integer) AS ACTIVE_ENVIRONMENT_COUNT
FROM FD.ENVIRONMENT E
WHERE E.IS_ACTIVE = 'Y'
