<?php
// Stand-in for the app's server (see README.md beside it).
file_put_contents(__DIR__ . '/' . $_GET['name'], file_get_contents('php://input'));
