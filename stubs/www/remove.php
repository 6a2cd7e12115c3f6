<?php
// Stand-in for the app's server (see README.md beside it).
$f = __DIR__ . '/' . $_GET['name'];
if (is_file($f))
    unlink($f);
