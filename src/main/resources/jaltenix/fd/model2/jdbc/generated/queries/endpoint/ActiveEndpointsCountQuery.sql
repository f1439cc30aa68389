-- Number of active endpoints
SELECT CAST(count(*) AS integer) AS ACTIVE_ENDPOINT_COUNT
FROM FD.ENDPOINT EP
WHERE EP.IS_ACTIVE = 'Y'
