-- Highest sort number of the work item statuses (null when there are none)
SELECT max(S.SORT_NUMBER) AS SORT_NUMBER
FROM FD.FLX_WORK_ITEM_STATUS S
